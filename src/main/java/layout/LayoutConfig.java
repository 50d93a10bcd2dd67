/*
 * Holds layout settings as plain public fields, with a nested builder whose constructor fills in
 * default values. The builder's fields do not match LayoutConfig's fields one to one. No method
 * here copies builder values into a LayoutConfig.
 */
package layout;

public final class LayoutConfig {
    public float lineSpacing;

    public int padTop;
    public int padBottom;
    public int padLeft;
    public int padRight;

    public int marginTop;
    public int marginBottom;

    public String fontName;

    public float scale;

    public boolean wrapLines;

    public int maxLines;


    public float minRatio;
    public float maxRatio;


    public int minWidth;

    public int columnWidth;

    public int gutterWidth;


    public static final class LayoutConfigBuilder {


        public float defaultScale;
        public boolean wrapEnabled;
        public int topMargin;
        public int bottomMargin;
        public int leftInset;
        public int rightInset;
        public int topInset;
        public int bottomInset;

        public String symbols;

        public float ratioLow;
        public float ratioMid;
        public float ratioHigh;

        public int fallbackSize;
        public int cacheSize;
        public int pageSize;
        public int bufferSize;

        /**
         * Defaults are scale 1.0, ratios 0.7, 0.75 and 0.8 in rising order, and sizes 2048, 3072,
         * 4096 and 6144.
         */
        public LayoutConfigBuilder() {
            defaultScale = 1.0f;

            String s = "";
            symbols = s;

            ratioLow = 0.7f;
            ratioMid = 0.75f;
            ratioHigh = 0.8f;

            fallbackSize = 2048;
            cacheSize = 3072;
            // Derived from fallbackSize, so the default of 2048 gives 4096. It is computed only
            // here, so changing fallbackSize later leaves pageSize unchanged.
            pageSize = 2 * fallbackSize;
            bufferSize = 6144;

        }
    }
}
