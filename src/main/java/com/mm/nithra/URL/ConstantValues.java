/*
 * Collects string constants, all public static final, so other classes can name a key instead of
 * repeating its text. They are grouped as general flags, user profile, sleep study, sleep hygiene,
 * sleep diary, notification toggles and push notification extras. Every value is distinct, so no
 * two constants address the same key.
 */
package com.mm.nithra.URL;

public class ConstantValues {

    /**
     * The value "accessKey" differs in case from the "accesskey" query name in ApiInterface, so
     * the two strings are not interchangeable.
     */
    public static final String TAG_ACCESS_KEY = "accessKey";
    public static final String TAG_VIEW_PAGE = "view_pager_usish_list";
    public static final String TAG_BACKPRESSED = "backpressed";

    public static final String TAG_SLEEPHYGIENE_BACK = "sleephygieneback";

    public static final String TAG_USER_HEIGHT = "height";
    public static final String TAG_USER_NAME = "username";
    public static final String TAG_USER_TYPE = "usertype";
    public static final String TAG_USER_ID = "userid";
    public static final String TAG_USEREMAIL = "usermail";
    public static final String TAG_USERMOBILE = "usermobile";
    public static final String TAG_USERDOB = "dob";
    public static final String TAG_COUNTRYCODE = "countrycode";
    public static final String TAG_USER_STARTWEIGHT = "startweight";
    public static final String TAG_USER_CURRENT_WEIGHT = "current_weight";
    public static final String TAG_USER_TARGETWEIGHT = "targetweight";
    /**
     * The value is "working", while doUpdateProfile sends its UserWorking parameter under "shift".
     */
    public static final String TAG_USER_WORKING = "working";
    public static final String TAG_SLEEPTIPS = "tips";
    public static final String TAG_USERGENDER = "gender";
    public static final String TAG_USERLOCATION = "userlocation";
    public static final String TAG_USERSEARCHCLICKED = "searchclicked";
    public static final String TAG_USERIMAGE = "userimage";

    public static final String TAG_SLEEPSTUDYDOCUMENTSTUDYIS = "docid";

    public static final String TAG_SLEEPHYGIENEID = "hygieneid";
    public static final String TAG_SLEEPHYGIENEDATE = "hygienedate";
    public static final String TAG_SLEEPHYGIENE_TWOWEEKSDATEVALIDATION = "twoweeksdate";

    /**
     * The short value "id" is still unique within this class.
     */
    public static final String TAG_SLEEPDIARYID = "id";
    public static final String TAG_SLEEPDIARYENTRYDATE = "entrydate";
    public static final String TAG_SLEEPDIARYDAYTIMENAPS = "daytimenaps";
    /**
     * The value is "sleeptime", while the sleep diary calls send that field as "slepttime", so
     * this constant cannot serve as the query name.
     */
    public static final String TAG_SLEEPDIARYSLLEPTIME = "sleeptime";
    public static final String TAG_SLEEPDIARYWAKEUPTIME = "wakeuptime";
    public static final String TAG_SLEEPDIARYNIGHTWAKEUP = "nightwakeup";
    public static final String TAG_SLEEPDIARYSLEEPDURATION = "sleepduration";
    public static final String TAG_SLEEPDIARYWASSLEEP = "wassleep";
    public static final String TAG_SLEEPDIARYTABLETTAKEN = "tablettaken";
    public static final String TAG_SLEEPDIARYDOSECHANGE = "dosechange";

    /**
     * One key per notification type, each with a distinct "notification" prefixed value.
     */
    public static final String TAG_NOTIFICATIONCHANGEFILTER = "notificationchangefilter";
    public static final String TAG_NOTIFICATIONCHECKWEIGHT = "notificationcheckweight";
    public static final String TAG_NOTIFICATIONCHECKMASK = "notificationcheckmask";
    public static final String TAG_NOTIFICATIONSLEEPDIARY = "notificationsleepdiary";
    public static final String TAG_NOTIFICATIONCLEANINGFILTER = "notificationcleaningfilter";
    public static final String TAG_NOTIFICATIONAPPOINTMENT = "notificationappointment";
    public static final String TAG_NOTIFICATIONBOOKFOLLOWUP = "notificationbookfollowup";
    public static final String TAG_NOTIFICATIONSLEEPHYGIENE = "notificationsleephygiene";
    public static final String TAG_NOTIFICATIONPROFILE = "notificationprofile";

    public static final String TAG_PUSH_NOTIFICATION_TYPEID = "push_notification_typeid";
    public static final String TAG_PUSH_NOTIFICATION_TYPE = "push_notification_type";
    /**
     * The value ends in uppercase "ID" while its two neighbours are lowercase, so lookups must
     * match that case exactly.
     */
    public static final String TAG_PUSH_NOTIFICATION_ID = "push_notification_ID";


}
