/*
 * Wraps a named key-value store holding login state, company, user profile and policy consent.
 * saveLoginInfo writes the login data and registers the user's id as a push alias, and clear
 * removes that alias before wiping the store. Three save methods all write the "incharge" and
 * "safety" keys, so the role checks reflect whichever one ran last.
 */
package com.belrivel.fix.base;

import android.text.TextUtils;

import com.belrivel.fix.conn.LoginOrderQuantityJson;
import com.belrivel.fix.conn.Login_Company_ListJson;
import com.belrivel.fix.conn.MycenterIndexJson;
import com.umeng.message.PushAgent;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppPreferences;

public class BasePreference extends AppPreferences {

    public BasePreference(String name) {
        super(name);
    }

    /**
     * 所有登录传递数据都是放在这里面
     */
    public void saveLoginInfo(Login_Company_ListJson.RespBean.DataBean company) {
        // Stored under the key "uuid", which getUid, isLogin and setUid all share.
        putString("uuid", company.getUid());
        putString("cid", company.getCid());
        putString("incharge", company.getIs_incharge());
        putString("safety", company.getIs_safety());
        putString("typeid", company.getTypeid());
        PushAgent.getInstance(AppApplication.INSTANCE);
        // getUid here already returns the id stored above, so the alias matches the new login; the
        // result callback ignores the outcome.
        PushAgent.getInstance(MyApplication.INSTANCE).setAlias(getUid(), "uid", (isSuccess, message) -> {
        });
    }

    public boolean isLogin() {
        // A user counts as logged in whenever a non-empty uid is stored, whichever method stored
        // it.
        return !TextUtils.isEmpty(getUid());
    }

    public boolean isFakeAccount() {
        return getBoolean("isExpe", false);
    }

    public boolean isInCharge() {
        // Only the exact string "1" counts; an absent key reads as "" and gives false.
        return TextUtils.equals("1", getString("incharge", ""));
    }

    public boolean isFixType() {
        // True for any stored type id, or for a user in charge even without one.
        return !TextUtils.isEmpty(getString("typeid", "")) || isInCharge();
    }

    public boolean isSafety() {
        return TextUtils.equals("1", getString("safety", ""));
    }

    public void setUid(String uid) {
        putString("uuid", uid);
    }

    public void setMobile(String mobile) {
        putString("mobile", mobile);
    }

    public void setLogMobile(String mobile) {
        putString("login_mobile", mobile);
    }

    public void setLogExperience(boolean isExpe) {
        putBoolean("isExpe", isExpe);
    }

    public void setLogPassword(String password) {
        putString("password", password);
    }

    public String getLoginMobile() {
        return getString("login_mobile", "");
    }

    public String getLoginPassword() {
        return getString("password", "");
    }

    //条约相关接口
    public boolean getIShowPolicy() {
        // False until setPolicy is called; nothing in this class sets it back except clear.
        return getBoolean("policy", false);
    }

    public void setPolicy() {
        putBoolean("policy", true);
    }

    public String getUid() {
        return getString("uuid", "");
    }

    public String getCid() {
        return getString("cid", "");
    }

    public void setCompany(String name, String clogo) {
        putString("cname", name);
        putString("clogo", clogo);
    }

    public String getCName() {
        return getString("cname", "");
    }

    public String getCLogo() {
        return getString("clogo", "");
    }

    @Override
    public void clear() {
        PushAgent.getInstance(AppApplication.INSTANCE);
        // getUid must run while the id is still stored, so the alias is removed before
        // super.clear.
        PushAgent.getInstance(MyApplication.INSTANCE).deleteAlias(getUid(), "uid", (isSuccess, message) -> {
        });
        super.clear();
    }


    public void saveUserInfo(MycenterIndexJson.RespBean.DataBean data) {
        putString("username", data.getUsername());
        putString("avatar", data.getAvatar());
        putString("job_name", data.getJob_name());
        putString("group_name", data.getGroup_name());
        putString("address_name", data.getAddress_name());
        putString("incharge", data.getIs_incharge());
        putString("safety", data.getIs_safety());
    }

    public String getUsername() {
        return getString("username", "");
    }

    public String getAvatar() {
        return getString("avatar", "");
    }

    public String getJobName() {
        return getString("job_name", "");
    }

    public String getGroupName() {
        return getString("group_name", "");
    }

    public String getAddressName() {
        return getString("address_name", "");
    }

    public void saveUserType(LoginOrderQuantityJson.RespBean.DataBean data) {
        putString("incharge", data.getIs_incharge());
        putString("safety", data.getIs_safety());
        putString("typeid", data.getTypeid());
    }
}
