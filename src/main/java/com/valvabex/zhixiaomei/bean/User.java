/*
 * Holds the logged-in user's account and profile data and keeps it in the app's data cache as one
 * JSON string. save turns the whole object, including the nested identity and user-info beans,
 * into JSON with Gson and hands it to DataCacheDbManager. load reads that string back and rebuilds
 * a User, or returns a blank User when nothing is cached or parsing fails. Most getters turn a
 * null field into the shared EMPTY string, 0 or a fresh object, so callers can read any field
 * without null checks. getIsLogin treats a non-empty uuid as the sign of a logged-in user.
 */
package com.valvabex.zhixiaomei.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valvabex.zhixiaomei.db.DataCacheDbManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 内部登录用户数据
 */
public class User implements Serializable {
    /**
     * Shared fallback for every null String getter here and in both nested beans, which read this
     * same field. Because it is static, Gson leaves it out of the saved JSON and Java
     * serialization does not store it. Changing it through setEMPTY changes what all those getters
     * return.
     */
    private static String EMPTY = "";

    /**
     * Gson maps JSON keys to these field names. Renaming a field therefore changes the cached JSON
     * format, and data saved under the old name is no longer read back by load.
     */
    private String access_token;
    private String code;
    private String openid;
    private String uuid;
    private String wechatOpenId;//微信
    private String tencentOpenId;//qq
    private String sinaOpenId;//新浪微博
    private String appleOpenId;
    /**
     * Nested beans are saved inside the same JSON object. When one is absent after load, its
     * getter hands out an empty instance instead of null.
     */
    private IdentutyV0Bean identityVO;
    private UserinfoVOBean userinfoVO;
    private int walletId;
    private List<String> roleId;
    /**
     * Gson uses the field name, so this is stored under the key isFollow, not the follow implied
     * by the accessors.
     */
    private boolean isFollow;//是否关注
    private String beShareInviteCode;//被分享邀请码（我）

    /**
     * When roleId is null, each call returns a new empty list, so adding to it stores nothing;
     * call setRoleId to keep roles. A non-null list is returned as is, so changes to it change
     * this User.
     */
    public List<String> getRoleId() {
        return roleId == null ? new ArrayList<>() : roleId;
    }

    public void setRoleId(List<String> roleId) {
        this.roleId = roleId;
    }

    public String getBeShareInviteCode() {
        return beShareInviteCode == null ? EMPTY : beShareInviteCode;
    }

    public void setBeShareInviteCode(String beShareInviteCode) {
        this.beShareInviteCode = beShareInviteCode;
    }

    public String getAccess_token() {
        return access_token == null ? EMPTY : access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * A null identityVO yields a new empty bean on each call. Values set on it are lost unless it
     * is passed back through setIdentityVO.
     */
    public IdentutyV0Bean getIdentityVO() {
        return identityVO == null ? new IdentutyV0Bean() : identityVO;
    }

    public void setIdentityVO(IdentutyV0Bean identityVO) {
        this.identityVO = identityVO;
    }

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public static class IdentutyV0Bean implements Serializable {
        private String id;
        private String name;
        private String icon;
        private String description;

        public String getId() {
            return id == null ? EMPTY : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? EMPTY : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon == null ? EMPTY : icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDescription() {
            return description == null ? EMPTY : description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * 用户信息
     */
    private String phone;
    private String nickname;
    private String headImage;
    private String gender;
    private String birthday;
    private String description;
    private boolean isRealName;//是否实名认证 false：否，true：是
    private String identityId;//身份id
    private String hospitalId;//机构医院id
    private boolean isHospitalOwner;//是否机构医院负责人

    /**
     * True only when uuid is neither null nor empty, since TextUtils.isEmpty covers both. A new
     * User(), or the blank User that load returns with no cache, therefore reports false. The
     * value is computed, not stored.
     */
    public boolean getIsLogin() {
        return !TextUtils.isEmpty(uuid);
    }


    public String getOpenid() {
        return openid == null ? EMPTY : openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCode() {
        return code == null ? EMPTY : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static String getEMPTY() {
        return EMPTY;
    }

    /**
     * Replaces the fallback for all User instances and both nested beans at once, since they share
     * one static field. The new value is not persisted by save.
     */
    public static void setEMPTY(String EMPTY) {
        User.EMPTY = EMPTY;
    }

    public String getUuid() {
        return uuid == null ? EMPTY : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPhone() {
        return phone == null ? EMPTY : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname == null ? EMPTY : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImage() {
        return headImage == null ? EMPTY : headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getGender() {
        return gender == null ? EMPTY : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday == null ? EMPTY : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDescription() {
        return description == null ? EMPTY : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRealName() {
        return isRealName;
    }

    public void setRealName(boolean realName) {
        isRealName = realName;
    }

    public String getIdentityId() {
        return identityId == null ? EMPTY : identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getHospitalId() {
        return hospitalId == null ? EMPTY : hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public boolean isHospitalOwner() {
        return isHospitalOwner;
    }

    public void setHospitalOwner(boolean hospitalOwner) {
        isHospitalOwner = hospitalOwner;
    }

    public String getWechatOpenId() {
        return wechatOpenId == null ? EMPTY : wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public String getTencentOpenId() {
        return tencentOpenId == null ? EMPTY : tencentOpenId;
    }

    public void setTencentOpenId(String tencentOpenId) {
        this.tencentOpenId = tencentOpenId;
    }

    public String getSinaOpenId() {
        return sinaOpenId == null ? EMPTY : sinaOpenId;
    }

    public void setSinaOpenId(String sinaOpenId) {
        this.sinaOpenId = sinaOpenId;
    }

    public String getAppleOpenId() {
        return appleOpenId == null ? EMPTY : appleOpenId;
    }

    public void setAppleOpenId(String appleOpenId) {
        this.appleOpenId = appleOpenId;
    }
    public void setUserinfoVO(UserinfoVOBean userinfoVO) {
        this.userinfoVO = userinfoVO;
    }

    /**
     * Same rule as getIdentityVO: a null userinfoVO gives a throwaway empty bean on each call, so
     * write changes back with setUserinfoVO.
     */
    public UserinfoVOBean getUserinfoVO() {
        return userinfoVO == null ? new UserinfoVOBean() : userinfoVO;
    }

    /**
     * Profile counters and location details. Every Integer getter maps null to 0 and every String
     * getter maps null to User.EMPTY, so a count missing from the JSON reads as zero.
     */
    public static class UserinfoVOBean implements Serializable {
        /**
         * uuid : 用户uuid
         * country : 国家
         * province : 省
         * city : 市
         * address : 详细地址
         * inviteCode : 邀请码
         * praise : 获赞数
         * collect : 收藏数
         * follow : 关注数（好友数）
         * fans : 粉丝数
         * diary : 用户日记数
         * invitation : 用户帖子数
         * problem : 用户问题数
         */
        private Integer appointNum;//预约数量
        private Integer orderNum;//订单数量
        private Integer lcUnreadNum;
        private Integer cmUnreadNum;//回复我的评论数量
        private Integer flUnreadNum;//新增粉丝数量

        /**
         * Declared as Integer but never returns null. A missing value is reported as 0, so callers
         * cannot tell an absent count from a real zero.
         */
        public Integer getAppointNum() {
            return appointNum==null?0:appointNum;
        }

        public void setAppointNum(Integer appointNum) {
            this.appointNum = appointNum;
        }

        public Integer getOrderNum() {
            return orderNum==null?0:orderNum;
        }

        public void setOrderNum(Integer orderNum) {
            this.orderNum = orderNum;
        }

        public Integer getLcUnreadNum() {
            return lcUnreadNum==null?0:lcUnreadNum;
        }

        public void setLcUnreadNum(Integer lcUnreadNum) {
            this.lcUnreadNum = lcUnreadNum;
        }

        public Integer getCmUnreadNum() {
            return cmUnreadNum==null?0:cmUnreadNum;
        }

        public void setCmUnreadNum(Integer cmUnreadNum) {
            this.cmUnreadNum = cmUnreadNum;
        }

        public Integer getFlUnreadNum() {
            return flUnreadNum==null?0:flUnreadNum;
        }

        public void setFlUnreadNum(Integer flUnreadNum) {
            this.flUnreadNum = flUnreadNum;
        }

        private String uuid;
        private Location location;
        private String country;
        private String province;
        private String city;
        private String district;
        private String address;
        private String inviteCode;
        private Integer praise;
        private Integer collect;
        private Integer collected;
        private Integer follow;
        private Integer fans;
        private Integer diary;
        private Integer invitation;
        private Integer problem;

        public String getUuid() {
            return uuid == null ? EMPTY : uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Unlike the other getters, this returns the field unchanged, so it can be null and
         * callers must check.
         */
        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public String getCountry() {
            return country == null ? EMPTY : country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province == null ? EMPTY : province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city == null ? EMPTY : city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district == null ? EMPTY : district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address == null ? EMPTY : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInviteCode() {
            return inviteCode == null ? EMPTY : inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public Integer getPraise() {
            return praise == null ? 0 : praise;
        }

        public void setPraise(Integer praise) {
            this.praise = praise;
        }

        public Integer getCollect() {
            return collect == null ? 0 : collect;
        }

        public void setCollect(Integer collect) {
            this.collect = collect;
        }

        public Integer getCollected() {
            return collected == null ? 0 : collected;
        }

        public void setCollected(Integer collected) {
            this.collected = collected;
        }

        public Integer getFollow() {
            return follow == null ? 0 : follow;
        }

        public void setFollow(Integer follow) {
            this.follow = follow;
        }

        public Integer getFans() {
            return fans == null ? 0 : fans;
        }

        public void setFans(Integer fans) {
            this.fans = fans;
        }

        public Integer getDiary() {
            return diary == null ? 0 : diary;
        }

        public void setDiary(Integer diary) {
            this.diary = diary;
        }

        public Integer getInvitation() {
            return invitation == null ? 0 : invitation;
        }

        public void setInvitation(Integer invitation) {
            this.invitation = invitation;
        }

        public Integer getProblem() {
            return problem == null ? 0 : problem;
        }

        public void setProblem(Integer problem) {
            this.problem = problem;
        }
    }

    /**
     * 从缓存里读取用户信息
     */
    public static User load() {
        // Reads the cached JSON string. Any RuntimeException from the cache lookup or from
        // parsing, such as Gson's JsonSyntaxException on malformed JSON, is caught and printed,
        // and the method falls through to a blank User.
        try {
            String json = DataCacheDbManager.getInstance().loadUserInfo();
            // TextUtils.isEmpty treats null and an empty string alike, so a missing cache entry
            // skips parsing.
            if (!TextUtils.isEmpty(json)) {
                // Fields absent from the JSON keep Java defaults: null for objects, 0 or false for
                // primitives. The null-guarded getters then supply EMPTY, 0 or empty beans.
                return new Gson().fromJson(json, User.class);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Blank fallback: its uuid is null, so getIsLogin returns false for it.
        return new User();
    }

    /**
     * 将数据保存到缓存里
     */
    public void save() {
        // Passes the full current state, nested beans included, to saveUserInfo. Gson omits null
        // fields by default, so they come back as null from load and the getters' fallbacks apply.
        // Call this after any setter whose change must outlast the process.
        DataCacheDbManager.getInstance().saveUserInfo(new Gson().toJson(this));
    }
}
