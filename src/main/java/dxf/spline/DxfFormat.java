package dxf.spline;

import android.graphics.Color;

public class DxfFormat
{
    // the standard colours 1 to 9 of the DXF colour index, as RGB; 7 draws white or black
    public static final int[][] STANDARD_COLORS = {
            {1, 255, 0, 0}, {2, 255, 255, 0}, {3, 0, 255, 0}, {4, 0, 255, 255}, {5, 0, 0, 255},
            {6, 255, 0, 255}, {7, 255, 255, 255}, {7, 0, 0, 0}, {8, 128, 128, 128}, {9, 192, 192, 192}};

    // the standard DXF colour index nearest to an Android colour
    public static int colorIndex(int androidColor)
    {
        int best = 7;
        int bestDistance = Integer.MAX_VALUE;

        for (int[] c : STANDARD_COLORS)
        {
            int dr = Color.red(androidColor) - c[1];
            int dg = Color.green(androidColor) - c[2];
            int db = Color.blue(androidColor) - c[3];
            int distance = dr * dr + dg * dg + db * db;

            if (distance < bestDistance)
            {
                best = c[0];
                bestDistance = distance;
            }
        }

        return best;
    }
}
