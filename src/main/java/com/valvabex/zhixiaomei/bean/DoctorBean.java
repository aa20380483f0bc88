/*
 * Serializable profile of one person: text fields, a score, a linked hospital, three lists of
 * image beans, a list of project ids and a list of project beans. Each getter replaces null with a
 * default: the empty string for Strings and for gmtModified, a new empty list for lists, and a
 * newly built HospitalBean for hospital, so callers can chain calls without null checks. The
 * nested beans implement Serializable because the profile holds lists of them, and Java
 * serialization of the whole object fails with NotSerializableException if any reachable element
 * does not.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*个人空间 -- 个人信息详情*/
public class DoctorBean implements Serializable {
    /**
     * Also used by the getters of the nested beans, which read it through the enclosing class.
     */
    private static String EMPTY = "";
    private int id;
    private String name;
    private int hospitalId;
    private HospitalBean hospital;
    private String introduction;
    private String workTime;
    private String workAge;
    private String workYear;
    private double score;
    private String headImage;
    private String autheninfo;
    private String gmtCreate;
    /**
     * Typed as Object, so whatever value is set is kept as it is, while the getter's null fallback
     * is the String EMPTY; callers must not assume a single runtime type.
     */
    private Object gmtModified;
    private List<PicBean> pic;
    private List<CertificateBean> certificate;
    private List<PracticePicBean> practicePic;
    /**
     * Holds bare ids next to projectList; nothing in this class keeps the two lists in step.
     */
    private List<Integer> projectId;
    private List<ProjectListBean> projectList;

    public String getWorkYear() {
        return workYear == null ? EMPTY : workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? EMPTY : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * A null hospital yields a new HospitalBean on each call that is not stored, so changes made
     * to it are lost; use setHospital to attach one.
     */
    public HospitalBean getHospital() {
        return hospital == null ? new HospitalBean() : hospital;
    }

    public void setHospital(HospitalBean hospital) {
        this.hospital = hospital;
    }

    public String getIntroduction() {
        return introduction == null ? EMPTY : introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getWorkTime() {
        return workTime == null ? EMPTY : workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkAge() {
        return workAge == null ? EMPTY : workAge;
    }

    public void setWorkAge(String workAge) {
        this.workAge = workAge;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getHeadImage() {
        return headImage == null ? EMPTY : headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getAutheninfo() {
        return autheninfo == null ? EMPTY : autheninfo;
    }

    public void setAutheninfo(String autheninfo) {
        this.autheninfo = autheninfo;
    }

    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Object getGmtModified() {
        return gmtModified == null ? EMPTY : gmtModified;
    }

    public void setGmtModified(Object gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * As with every list getter here, a null field gives a new ArrayList on each call, so adding
     * to it without calling setPic does not change the profile.
     */
    public List<PicBean> getPic() {
        return pic == null ? new ArrayList<>() : pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public List<CertificateBean> getCertificate() {
        return certificate == null ? new ArrayList<>() : certificate;
    }

    public void setCertificate(List<CertificateBean> certificate) {
        this.certificate = certificate;
    }

    public List<PracticePicBean> getPracticePic() {
        return practicePic == null ? new ArrayList<>() : practicePic;
    }

    public void setPracticePic(List<PracticePicBean> practicePic) {
        this.practicePic = practicePic;
    }

    public List<Integer> getProjectId() {
        return projectId == null ? new ArrayList<>() : projectId;
    }

    public void setProjectId(List<Integer> projectId) {
        this.projectId = projectId;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList == null ? new ArrayList<>() : projectList;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }

    /**
     * PicBean, CertificateBean and PracticePicBean each have the same single url field and getter;
     * they differ only by type, which keeps the three lists apart.
     */
    public static class PicBean implements Serializable{
        private String url;

        public String getUrl() {
            return url == null ? EMPTY : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class CertificateBean implements Serializable{
        private String url;

        public String getUrl() {
            return url == null ? EMPTY : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class PracticePicBean implements Serializable{
        private String url;

        public String getUrl() {
            return url == null ? EMPTY : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Id and name pair for one project; an unset id reads 0.
     */
    public static class ProjectListBean implements Serializable{
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? EMPTY : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
