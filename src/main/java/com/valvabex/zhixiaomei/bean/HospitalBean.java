/*
 * Holds one hospital record: location, contact and schedule text, ratings and counts, plus four
 * lists of picture records each held in its own nested class. Most getters replace null with a
 * default: an empty string, 0, 0.0 or a new empty list. getPic and getLocation instead return
 * their fields exactly as stored, and score and id are primitives that default to zero. All
 * classes are Serializable and hold no logic beyond these null checks.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HospitalBean implements Serializable {
    /**
     * Shared empty-string fallback for the outer and nested string getters.
     */
    private static String EMPTY = "";

    private String gmtModified;
    /**
     * Typed only as Object, so callers must check the runtime type before using it; its getter
     * returns it unchanged, null included.
     */
    private Object location;
    private String name;
    private Double lon;
    private String businessHour;
    private String city;
    private String gmtCreate;
    private String address;
    private String introduction;
    private String province;
    private int id;
    private String area;
    private Integer caseNum;
    private Double lat;
    private Integer doctorNum;
    /**
     * Primitive, so it reads 0.0 when never set, and no null fallback is needed.
     */
    private double score;
    private List<PicBean> pic;
    private List<PracticePicBean> practicePic;
    private List<MedicalPicBean> medicalPic;
    private List<HonorPicBean> honorPic;
    /**
     * Wrapped value that reads as 0.0 through getDistance while it is null.
     */
    private Double distance;

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    /**
     * Unlike the other list getters, this one has no empty-list fallback, so it returns null until
     * setPic is called. Callers must check for null before iterating.
     */
    public List<PicBean> getPic() {
        return pic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        if (name == null) return EMPTY;
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        if (address == null) return EMPTY;
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * A null longitude is reported as 0.0, which is also a real coordinate, so 0.0 cannot be read
     * as proof that the value was set. getLat works the same way.
     */
    public Double getLon() {
        if (lon == null) {
            return 0.0;
        }
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        if (lat == null) {
            return 0.0;
        }
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getIntroduction() {
        if (introduction == null) return EMPTY;
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getProvince() {
        if (province == null) return EMPTY;
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        if (city == null) return EMPTY;
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        if (area == null) return EMPTY;
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns the stored Object as is, with no default.
     */
    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public Double getDistance() {
        if (distance == null) return 0.0;
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * Null doctor and case counts come back as 0, here and in getCaseNum.
     */
    public Integer getDoctorNum() {
        if (doctorNum == null) return 0;
        return doctorNum;
    }

    public void setDoctorNum(Integer doctorNum) {
        this.doctorNum = doctorNum;
    }

    public Integer getCaseNum() {
        if (caseNum == null) return 0;
        return caseNum;
    }

    public void setCaseNum(Integer caseNum) {
        this.caseNum = caseNum;
    }

    public String getBusinessHour() {
        if (businessHour == null) return EMPTY;
        return businessHour;
    }

    public void setBusinessHour(String businessHour) {
        this.businessHour = businessHour;
    }

    public String getGmtCreate() {
        if (gmtCreate == null) return EMPTY;
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        if (gmtModified == null) return EMPTY;
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * When the list is null, a new empty ArrayList is returned on each call and not kept, so items
     * added to it are dropped. Use setPracticePic to attach a list that persists. getMedicalPic
     * and getHonorPic follow the same rule.
     */
    public List<PracticePicBean> getPracticePic() {
        if (practicePic == null) return new ArrayList<>();
        return practicePic;
    }

    public void setPracticePic(List<PracticePicBean> practicePic) {
        this.practicePic = practicePic;
    }

    public List<MedicalPicBean> getMedicalPic() {
        if (medicalPic == null) return new ArrayList<>();
        return medicalPic;
    }

    public void setMedicalPic(List<MedicalPicBean> medicalPic) {
        this.medicalPic = medicalPic;
    }

    public List<HonorPicBean> getHonorPic() {
        if (honorPic == null) return new ArrayList<>();
        return honorPic;
    }

    public void setHonorPic(List<HonorPicBean> honorPic) {
        this.honorPic = honorPic;
    }

    /**
     * Picture with size. A null width or height reads as 0, and a null url reads as an empty
     * string.
     */
    public static class PicBean implements Serializable{
        private String url;
        private Integer width;
        private Integer height;

        public Integer getWidth() {
            if (width == null) return 0;
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public String getUrl() {
            if (url == null) return EMPTY;
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getHeight() {
            if (height == null) return 0;
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }
    }

    /**
     * Each of the three url-only picture classes has the same shape, with a single url that reads
     * as empty when null.
     */
    public static class PracticePicBean implements Serializable{
        private String url;

        public String getUrl() {
            if (url == null) return EMPTY;
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class MedicalPicBean implements Serializable{
        private String url;

        public String getUrl() {
            if (url == null) return EMPTY;
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class HonorPicBean implements Serializable{
        private String url;

        public String getUrl() {
            if (url == null) return EMPTY;
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
