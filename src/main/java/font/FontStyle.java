package font;

/** The weights of the design system's text (DtTextView.setDtFontStyle). */
public enum FontStyle {
    Regular,
    Bold
}
