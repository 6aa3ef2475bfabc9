/*
 * A lazily created singleton wrapping one private SharedPreferences file that holds user and
 * session values. A generic setter and getter choose the typed SharedPreferences call from the
 * runtime type of the value or the default. The named accessors build on these with fixed keys or
 * keys derived from an id. The user object and the category list are stored as Gson JSON strings.
 * ApenApplication.context must be set before the first getInstance call.
 */
package com.obtefen.apen.helper.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtefen.apen.ApenApplication;
import com.obtefen.apen.model.api.data.Category;
import com.obtefen.apen.model.api.data.User;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class PreferenceLogic {

    private static PreferenceLogic mLogic;

    private static final String USER_PREF = "user_setting";

    private SharedPreferences mUserSP;

    private PreferenceLogic() {
        initUserPreferences();
    }

    /**
     * Synchronized so that concurrent first callers share one instance.
     */
    public static synchronized PreferenceLogic getInstance() {
        if (mLogic == null)
            mLogic = new PreferenceLogic();
        return mLogic;
    }

    private synchronized void initUserPreferences() {
        if (mUserSP == null) {
            mUserSP = ApenApplication.context.getSharedPreferences(USER_PREF,
                    Context.MODE_PRIVATE);
        }
    }

    /**
     * Each write uses its own editor with apply, which writes asynchronously. A null value or an
     * unsupported type such as Double matches no branch, so nothing is stored. A Set is assumed to
     * contain Strings.
     */
    public void setUserValue(String key, Object value) {
        try {
            if (value instanceof Integer)
               mUserSP.edit().putInt(key, (int) value).apply();
            else if (value instanceof String)
                mUserSP.edit().putString(key, (String) value).apply();
            else if (value instanceof Boolean)
                mUserSP.edit().putBoolean(key, (boolean) value).apply();
            else if (value instanceof Float)
                mUserSP.edit().putFloat(key, (float) value).apply();
            else if (value instanceof Long)
                mUserSP.edit().putLong(key, (long) value).apply();
            else if (value instanceof Set<?>)
                mUserSP.edit().putStringSet(key, (Set<String>) value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type of the default chooses which getter runs, and a null default is read as a String.
     * If the stored type differs from the default's type (for example an int stored where a String
     * is read), SharedPreferences throws ClassCastException, which is not caught here.
     */
    public <T> T getUserValue(String key, T defVal) {

        if (defVal instanceof Integer)
            return (T) Integer.valueOf(mUserSP.getInt(key, (int) defVal));
        else if (defVal instanceof String || defVal == null)
            return (T) mUserSP.getString(key, (String) defVal);
        else if (defVal instanceof Boolean)
            return (T) Boolean.valueOf(mUserSP.getBoolean(key, (boolean) defVal));
        else if (defVal instanceof Float)
            return (T) Float.valueOf(mUserSP.getFloat(key, (float) defVal));
        else if (defVal instanceof Long)
            return (T) Long.valueOf(mUserSP.getLong(key, (long) defVal));
        else if (defVal instanceof Set<?>)
            return (T) mUserSP.getStringSet(key, (Set<String>) defVal);
        else
            return null;
    }


    public void clearUserAllValues() {
        // Uses commit rather than apply, so the clear is written synchronously before this
        // returns.
        mUserSP.edit().clear().commit();
    }

    /*
     * Access Token
     */

    public void setAccessToken(String accessToken) {
        setUserValue("ACCESS_TOKEN", accessToken);
    }

    public String getAccessToken() {
        return mUserSP.getString("ACCESS_TOKEN", "");
    }

    /*
     * FCM Token
     */

    public void setFCMToken(String token) {
        setUserValue("ACCESS_FCM_TOKEN", token);
    }

    public String getFCMToken() {
        return mUserSP.getString("ACCESS_FCM_TOKEN", "");
    }

    public void setUser(User user) {
        Gson gson = new Gson();
        setUserValue("USER", gson.toJson(user));
    }

    public User getUser() {
        Gson gson = new Gson();
        // An empty stored string makes Gson return null, so this returns null before any user has
        // been saved.
        return gson.fromJson(mUserSP.getString("USER", ""), User.class);
    }

    public void setIdentityId(String identityId) {
        setUserValue("IDENTITY_ID", identityId);
    }

    public String getIdentityId() {
        return mUserSP.getString("IDENTITY_ID", "");
    }

    public long getSignupTime() {
        return mUserSP.getLong("SIGNUP_TIME", 0);
    }

    public void setSignupTime(long time) {
        setUserValue("SIGNUP_TIME", time);
    }

    public String getUserProfileId() {
        return mUserSP.getString("USER_PROFILE_ID", "");
    }

    public void setUserProfileId(String profileId) {
        setUserValue("USER_PROFILE_ID", profileId);
    }

    public String getFCMValue(String key) {
        return mUserSP.getString(key, "");
    }

    public void setFCMValue(String key, String value) {
        setUserValue(key, value);
    }

    public void setChatRoomReadTime(long time, String roomId) {
        // Each room gets its own key, for example room "42" is stored under "chat_42". If nothing
        // has been stored, the read time defaults to 0.
        setUserValue("chat_" + roomId, time);
    }

    public long getChatRoomReadTime(String roomId) {
        return mUserSP.getLong("chat_" + roomId, 0);
    }

    public void setCategoryReadTime(long time, String category) {
        setUserValue("CATEGORY_"+category, time);
    }

    public long getCategoryReadTime(String category) {
        return mUserSP.getLong("CATEGORY_"+category, 0);
    }

    /**
     * One key per score, for example score 3 is stored under "POPOUT_3", so each score keeps its
     * own last popout time.
     */
    private String getPopoutKey(int healingScore) { return "POPOUT_" + healingScore; }

    public long getPopoutTime(int healingScore) {
        return mUserSP.getLong(getPopoutKey(healingScore), 0);
    }

    public void setPopoutTime(int healingScore,long time) {
        setUserValue(getPopoutKey(healingScore), time);
    }

    public void setReSendIdentityVerification(Boolean value) {
        setUserValue("ReSendIndentityVerification", value);
    }

    public Boolean getReSendIdentityVerification() {
        return mUserSP.getBoolean("ReSendIndentityVerification", false);
    }

    public void setCategories(String categoriesResult) {
        setUserValue("Categories", categoriesResult);
    }


    public List<Category> getCategories() {
        // If no categories have been stored yet, an empty immutable list is returned instead of
        // parsing an empty string.
        if(mUserSP.getString("Categories", "").equals("") ) {
            return Collections.emptyList();
        }
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic List<Category> type, so Gson builds Category
        // elements and not raw maps.
        Type type = new TypeToken<List<Category>>() {
        }.getType();
        return gson.fromJson(mUserSP.getString("Categories", ""), type);
    }




}
