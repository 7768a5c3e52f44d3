package d.a.a.a;

import dxf.spline.DxfSection;

/**
 * Text helpers for assembling the DXF document.
 */
public class a {

    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String a(DxfSection section, StringBuilder builder) {
        return builder.append(section.toDxf()).toString();
    }
}
