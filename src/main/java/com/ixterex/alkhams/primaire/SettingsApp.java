package com.ixterex.alkhams.primaire;

/**
 * Static application settings read throughout the app.
 */
public class  SettingsApp
{
    //Language settings :
    public static boolean supportRTL = true; //right to left language (اللغة العربية)

    /** Mail (Contact Us) **/
    public static String contactMail = "contact@mail.example";


    /** Privacy Policy **/
    public static String privacy_policy_url = "http://privacy.example/policy.html";

    /** More Apps **/
    public static String more_apps_link = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";


    /** admob config start **/
    public static String admBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // id banner
    /**
     * admob copies these ids into its own static fields when that class loads, so later changes
     * here are not picked up.
     */
    public static String interstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY"; // id fullscreen
    /** admob config end **/


}
