/*
 * Keeps app flags and cached values in shared preferences through SPUtils, behind a lazily created
 * singleton that holds no state of its own. Every key is a base name with the app's version code
 * appended. After a version change each getter therefore reads a fresh key and returns its default
 * until a value is stored again. Getters cast the stored object to the expected type and supply
 * fixed defaults: a preset city, city code and coordinates, a placeholder phone number, 0 for
 * times and an empty string for id lists.
 */
package com.ixronex.app.manger;

import com.ixronex.app.app.DuApplicaiton;
import com.ixronex.app.utils.SPUtils;
import com.ixronex.app.utils.Utils;

public class AppConfigManger {

    /**
     * Keys are built when the class is first loaded, so the application instance must already
     * exist then. With version code 12, for example, this key is "privacy12".
     */
    private static final String PRIVACY =
            "privacy" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String GUIDE =
            "guide" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String UPDATE =
            "update" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String LOCATION =
            "location" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String CITY =
            "new_city" + Utils.getVersionCode(DuApplicaiton.getInstance());
    private static final String CITY_CODE =
            "new_city_code" + Utils.getVersionCode(DuApplicaiton.getInstance());
    private static final String BAIDUCITY =
            "new_baiducity" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String LATITUDE =
            "latitude" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String LONTITUDE =
            "lontitude" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String FIRST_2_MINE =
            "first2mine" + Utils.getVersionCode(DuApplicaiton.getInstance());
    private static final String AD_SHOW_TIME =
            "ad" + Utils.getVersionCode(DuApplicaiton.getInstance());
    private static final String MovieIds =
            "movieids" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String AD_TIME =
            "time" + Utils.getVersionCode(DuApplicaiton.getInstance());
    private static final String AD_ID =
            "ad_id" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String  FIRST_OPEN=
            "first_open" + Utils.getVersionCode(DuApplicaiton.getInstance());

    private static final String BASE_INFO_PHONE =
             "base_info_phone" + Utils.getVersionCode(DuApplicaiton.getInstance());

    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppConfigManger instance = null;

    public  static AppConfigManger getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {

            synchronized(AppConfigManger.class){

                if (instance == null) {

                    instance = new AppConfigManger();
                }
            }
        }

        return instance;
    }

    public boolean hasStartPrivacy() {
        // Defaults to false, so a fresh install or a new version code reads as false until
        // sethasStartPrivacy stores a value.
        return (boolean) SPUtils.get(
                DuApplicaiton.getInstance(), PRIVACY, false);
    }
    public void sethasStartPrivacy(boolean agree) {
        SPUtils.put(DuApplicaiton.getInstance(), PRIVACY, agree);
    }

    public boolean hasStartGuide() {
        return (boolean) SPUtils.get(
                DuApplicaiton.getInstance(), GUIDE, false);
    }

    /**
     * Only stores true; no method in this class sets the guide flag back to false.
     */
    public void sethasStartGuide(){
        SPUtils.put(DuApplicaiton.getInstance(), GUIDE,true);
    }

    public boolean hasStartLocation(){
        return (boolean) SPUtils.get(
                DuApplicaiton.getInstance(), LOCATION, false);
    }
    public void sethasStartLocation(boolean isSuccess){
        SPUtils.put(DuApplicaiton.getInstance(), LOCATION,isSuccess);
    }

    public boolean hasShowUpdate() {
        return (boolean) SPUtils.get(DuApplicaiton.getInstance(),UPDATE, false);
    }

    public void sethasShowUpdate(boolean isSuccess){
        SPUtils.put(DuApplicaiton.getInstance(), UPDATE,isSuccess);
    }

    /**
     * Latitude and longitude are stored as strings, not numbers, and callers must parse them.
     */
    public void setLatitude(String city){
        SPUtils.put(DuApplicaiton.getInstance(), LATITUDE,city);
    }
    public String getLatitude(){
        // Returns this fixed latitude until one is saved; getLontitude supplies the matching fixed
        // longitude.
        return (String) SPUtils.get(DuApplicaiton.getInstance(), LATITUDE, "31.233835");
    }

    public void setMovieIds(String movieids){
        SPUtils.put(DuApplicaiton.getInstance(), MovieIds,movieids);
    }
    public String getMovieIds(){
        // Passes "" as the default, so an unsaved list comes back as an empty string.
        return (String) SPUtils.get(DuApplicaiton.getInstance(), MovieIds, "");
    }

    public void setLontitude(String city){
        SPUtils.put(DuApplicaiton.getInstance(), LONTITUDE,city);
    }
    public String getLontitude(){
        return (String) SPUtils.get(DuApplicaiton.getInstance(), LONTITUDE, "121.482301");
    }



    public void setCityCode(String city){
        SPUtils.put(DuApplicaiton.getInstance(), CITY_CODE,city);
    }

    public String getCityCode(){
        return (String) SPUtils.get(DuApplicaiton.getInstance(), CITY_CODE, "310100");
    }


    /**
     * CITY and BAIDUCITY are separate keys, so the two cities are stored and cleared
     * independently.
     */
    public void setLocationCity(String city){
        SPUtils.put(DuApplicaiton.getInstance(), CITY,city);
    }

    public String getLocationCity(){
        return (String) SPUtils.get(DuApplicaiton.getInstance(), CITY, "上海");
    }

    /**
     * After removal, getLocationCity returns its default city again.
     */
    public void removeLocationCity(){
        SPUtils.remove(DuApplicaiton.getInstance(), CITY);
    }

    public void setBaiDuLocationCity(String city){
        SPUtils.put(DuApplicaiton.getInstance(), BAIDUCITY,city);
    }

    public String getBaiDuLocationCity(){
        return (String) SPUtils.get(DuApplicaiton.getInstance(), BAIDUCITY, "上海");
    }



    public void setIsFirst2MinePage(boolean isFirst){
        SPUtils.put(DuApplicaiton.getInstance(), FIRST_2_MINE,isFirst);
    }

    public boolean getIsFirst2MinePage(){
        // Defaults to true, so the first read after install or a version change reports true until
        // false is stored.
        return (boolean) SPUtils.get(DuApplicaiton.getInstance(), FIRST_2_MINE, true);
    }

    public void setIsFirstOpen(boolean isFirst){
        SPUtils.put(DuApplicaiton.getInstance(), FIRST_OPEN,isFirst);
    }

    public boolean getIsFirstOpen(){
        // Defaults to true, like the mine-page flag, until setIsFirstOpen(false) is stored.
        return (boolean) SPUtils.get(DuApplicaiton.getInstance(), FIRST_OPEN, true);
    }




    public void setBaseInfoPhone(String baseinfo){
        SPUtils.put(DuApplicaiton.getInstance(), BASE_INFO_PHONE,baseinfo);
    }

    public String getBaseInfoPhone(){
        // Returns a placeholder number until a real value has been saved.
        return (String) SPUtils.get(DuApplicaiton.getInstance(), BASE_INFO_PHONE, "13000000000");
    }



    public void setAdShowTime(long time){
        SPUtils.put(DuApplicaiton.getInstance(), AD_SHOW_TIME,time);
    }

    /**
     * The default is written 0L because the result is cast to long. An int default would be boxed
     * as Integer, and the cast would throw ClassCastException.
     */
    public long getAdShowTime(){
        return (long) SPUtils.get(DuApplicaiton.getInstance(), AD_SHOW_TIME, 0L);
    }

    /**
     * After removal, getBaiDuLocationCity falls back to its default city.
     */
    public void removeBaiDuLocationCity(){
        SPUtils.remove(DuApplicaiton.getInstance(), BAIDUCITY);
    }


    /**
     * AD_TIME and AD_SHOW_TIME are separate keys, so these two times are kept apart.
     */
    public void setAdTime(long time){
        SPUtils.put(DuApplicaiton.getInstance(), AD_TIME,time);
    }

    public long getAdTime(){
        return (long) SPUtils.get(DuApplicaiton.getInstance(), AD_TIME, 0L);
    }

    /**
     * The ids are kept as one string, and callers decide how they are joined and split.
     */
    public void setAdIds(String ids){
        SPUtils.put(DuApplicaiton.getInstance(), AD_ID,ids);
    }

    public String getAdIds(){
        return (String) SPUtils.get(DuApplicaiton.getInstance(), AD_ID,"");
    }

}
