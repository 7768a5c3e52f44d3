package dxf.spline;

// Uniform B-spline basis with integer knots (t_i = i), Cox-de Boor recursion:
//    N_{i, k} (x) = ((x - i) * N_{i, k - 1} (x) + (i + k + 1 - x) * N_{i + 1, k - 1} (x)) / k
//    N_{i, 0} (x) = { 1, if i <= x < i + 1
//                   { 0, otherwise
public class BSplineBasis
{
    public int degree;

    // constructs the basis from its order (degree + 1)
    public BSplineBasis(int order)
    {
        degree = order - 1;
    }

    // recursively defines the basis
    public final float basis(int i, int k, float x)
    {
        // Nonzero only on [i, i + k + 1). Each level makes two calls, so cost grows as 2^k.
        // Example: basis(0, 1, 1.5) = 0.5.
        float u = 0;

        if (1 <= k)
        {
            float left = basis(i, k - 1, x) * (x - i);

            u = (basis(i + 1, k - 1, x) * (i + (k + 1) - x) + left) / k;
        }
        else
        {
            // degree 0: indicator of [i, i + 1)
            if (i <= x && x < i + 1)
            {
                u = 1;
            }
        }

        return u;
    }
}
