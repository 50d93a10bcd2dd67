package app.fields;

/** The name PaySdk.init stores the server settings under; the field is AppConfigHolder.config. */
public class ClickHandler extends AppConfigHolder {
}
