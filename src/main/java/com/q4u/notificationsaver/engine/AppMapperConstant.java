/*
 * Holds the extra key and two ad-type values that the full-ad screen compares against, shared
 * through one lazily created instance.
 */
package com.q4u.notificationsaver.engine;

public class AppMapperConstant {
    private static AppMapperConstant instance = null;


    public final String FULLADSTYPE                            = "full_ads_type";
    public final String Launch_FullAds                         = "Launch";
    public final String Exit_FullAds                           = "Exit";



    /**
     * Under the class lock the null check repeats, so two racing first calls build only one
     * instance.
     */
    public static AppMapperConstant getInstance() {
        if (instance == null) {
            synchronized (AppMapperConstant.class) {
                if (instance == null) {
                    instance = new AppMapperConstant();
                }
            }
        }
        return instance;
    }


}
