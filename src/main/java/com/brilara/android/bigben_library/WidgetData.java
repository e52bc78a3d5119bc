package com.brilara.android.bigben_library;

/**
 * Settings for one widget id, with public mutable fields. The constructor does not take helper,
 * which starts null and must be assigned separately before buildText returns any text.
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

    public boolean flagB;

    public boolean flagC;

    public String valueD;

    public String valueE;

    public String valueF;

    public String valueG;

    public String valueH;

    public int countI;

    public int countJ;

    public boolean flagK;

    public boolean flagL;

    public int countM;

    public boolean flagN;

    public String label;

    public int countP;

    //****************************************************
    //	Values
    //****************************************************
    public com.renletro.android.library.weather.WeatherManager helper = null;

    //****************************************************
    //	Constructor
    //****************************************************
    public WidgetData(
            int widgetId, boolean flagB, boolean flagC,
            String valueD, String valueE, String valueF, String valueG, String valueH,
            int countI, int countJ, boolean flagK, boolean flagL, int countM, boolean flagN, String label, int countP
    ) {
        this.widgetId = widgetId;
        this.flagB = flagB;
        this.flagC = flagC;

        this.valueD = valueD;
        this.valueE = valueE;
        this.valueF = valueF;
        this.valueG = valueG;
        this.valueH = valueH;

        this.countI = countI;
        this.countJ = countJ;
        this.flagK = flagK;
        this.flagL = flagL;
        this.countM = countM;
        this.flagN = flagN;
        this.label = label;
        this.countP = countP;
    }

    //****************************************************
    //	Create text
    //****************************************************
    public final String buildText(int index) {
        // Returned unchanged when helper is null or index is not 0 to 3, so in those cases callers
        // get an empty string, never null.
        String result = "";

        //precondition
        if (helper == null) return result;

        switch (index) {
            case 0:
                result = helper.getItemText(10);
                break;
            case 1:
                result = helper.getItemText(20);
                break;
            case 2:
                // Index 2 joins two items with a comma and a space, so items "A" and "B" give "A,
                // B".
                result = helper.getItemText(1);
                result += ", " + helper.getItemText(11);
                break;
            case 3:
                result = helper.getItemText(21);
                break;
        }

        return result;
    }

}
