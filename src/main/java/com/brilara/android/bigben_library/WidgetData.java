/*
 * Holds one widget's configuration as a plain data object, built by a single constructor call and
 * then read or changed directly through its fields. Its only behaviour, buildText, turns an index
 * from 0 to 3 into a line of text taken from the object's weather source, and for index 2 it joins
 * two items.
 */
package com.brilara.android.bigben_library;

/**
 * Settings for one widget id, with public mutable fields. Each settings object gets its own
 * weatherManager, the weather source that buildText reads.
 */
final class WidgetData {
    //****************************************************
    //	ObjectName
    //****************************************************
    private static String dataName = "WidgetData";
    //****************************************************
    //	Values
    //****************************************************
    public int widgetId;

    public boolean reverse;

    public boolean londonTime;

    public String appName1;

    public String appName2;

    public String packageName1;

    public String packageName2;

    public String timeZone;

    public int type;

    public int colour;

    public boolean battery;

    public boolean weather;

    public int weatherType;

    public boolean weatherSIUnits;

    public String location;

    public int weatherColour;

    //****************************************************
    //	Values
    //****************************************************
    public com.renletro.android.library.weather.WeatherManager weatherManager = new com.renletro.android.library.weather.WeatherManager();

    //****************************************************
    //	Constructor
    //****************************************************
    public WidgetData(
            int widgetId, boolean reverse, boolean londonTime,
            String appName1, String appName2, String packageName1, String packageName2, String timeZone,
            int type, int colour, boolean battery, boolean weather, int weatherType, boolean weatherSIUnits, String location, int weatherColour
    ) {
        // Copies each argument into the field of the same name without checking it, so a null
        // string or any int value is stored exactly as given.
        this.widgetId = widgetId;
        this.reverse = reverse;
        this.londonTime = londonTime;

        this.appName1 = appName1;
        this.appName2 = appName2;
        this.packageName1 = packageName1;
        this.packageName2 = packageName2;
        this.timeZone = timeZone;

        this.type = type;
        this.colour = colour;
        this.battery = battery;
        this.weather = weather;
        this.weatherType = weatherType;
        this.weatherSIUnits = weatherSIUnits;
        this.location = location;
        this.weatherColour = weatherColour;
    }

    //****************************************************
    //	Create text
    //****************************************************
    public final String buildText(int index) {
        // Returned unchanged when weatherManager is null or index is not 0 to 3, so in those cases callers
        // get an empty string, never null.
        String result = "";

        //precondition
        if (weatherManager == null) return result;

        // Each index maps to fixed item numbers passed to getItemText: index 0 uses 10, 1 uses 20,
        // 2 uses 1 and 11, and 3 uses 21.
        switch (index) {
            case 0:
                // For a matched index, whatever getItemText returns replaces the empty default, so
                // the result depends on that call rather than on the empty-string guarantee above.
                result = weatherManager.getItemText(10);
                break;
            case 1:
                result = weatherManager.getItemText(20);
                break;
            case 2:
                result = weatherManager.getItemText(1);
                // Index 2 joins item 1 and item 11 with a comma and a space between them, giving
                // text of the form item1 + ", " + item11.
                result += ", " + weatherManager.getItemText(11);
                break;
            case 3:
                result = weatherManager.getItemText(21);
                break;
        }

        return result;
    }

}
