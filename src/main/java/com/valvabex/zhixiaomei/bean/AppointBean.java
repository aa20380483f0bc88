/*
 * Holds one appointment as a serializable object, with nested types for its interview time and
 * doctor and a separate hospital object. Getters fill in missing values. Strings fall back to the
 * empty string, and the boxed hospital and project ids fall back to -1. A missing nested object is
 * replaced by a freshly built empty instance, so a chain such as getDoctor().getName() yields an
 * empty string rather than throwing when no doctor is set. Primitive fields such as doctorId,
 * state, type and read need no fallback and default to 0 or false.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class AppointBean implements Serializable {
    private InterviewTimeBean interviewTime;
    private String appointTime;
    private DoctorBean doctor;
    private int doctorId;
    private String gmtCreate;
    private String gmtModified;
    private String headImage;
    private HospitalBean hospital;
    private Integer hospitalId;
    private int id;
    private String nickname;
    private String phone;
    private Integer projectId;
    private String projectName;
    /**
     * Plain boolean, false until set, with isRead and setRead as its accessors.
     */
    private boolean read;
    private int state;
    private int type;
    private String userUuid;

    private static String EMPTY = "";
    /**
     * Sentinel for the boxed ids: a null projectId or hospitalId reads as -1, distinct from any id
     * of 0 or above. doctorId is a plain int and reads 0 when unset instead.
     */
    private static int EMPTYINT = -1;

    /**
     * A null interview time yields a new empty InterviewTimeBean on every call, and it is not
     * stored back. Setting a date on that result changes nothing here, so use setInterviewTime.
     */
    public InterviewTimeBean getInterviewTime() {
        return interviewTime == null ? new InterviewTimeBean() : interviewTime;
    }

    public void setInterviewTime(InterviewTimeBean interviewTime) {
        this.interviewTime = interviewTime;
    }

    public String getAppointTime() {
        return appointTime == null ? EMPTY : appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    /**
     * Same fallback as getInterviewTime: with no doctor set, this returns a fresh DoctorBean whose
     * getName returns the empty string and whose getId returns 0.
     */
    public DoctorBean getDoctor() {
        return doctor == null ? new DoctorBean() : doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getGmtCreate() {
        return gmtCreate == null ? EMPTY : gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified == null ? EMPTY : gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getHeadImage() {
        return headImage == null ? EMPTY : headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * Returns a new HospitalBean when none is set; what its getters then return is decided by that
     * class.
     */
    public HospitalBean getHospital() {
        return hospital == null ? new HospitalBean() : hospital;
    }

    public void setHospital(HospitalBean hospital) {
        this.hospital = hospital;
    }

    /**
     * The ternary mixes int and Integer, so it unboxes hospitalId only when it is non-null and
     * boxes the result back; a null field returns -1 without a NullPointerException.
     */
    public Integer getHospitalId() {
        return hospitalId == null ? EMPTYINT : hospitalId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname == null ? EMPTY : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone == null ? EMPTY : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Same -1 fallback as getHospitalId; for example, an appointment with no project returns -1.
     */
    public Integer getProjectId() {
        return projectId == null ? EMPTYINT : projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName == null ? EMPTY : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserUuid() {
        return userUuid == null ? EMPTY : userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }


    /**
     * Date, weekday and hour are kept as separate strings, each read as the empty string when
     * missing; the class is nested static so it can use the outer EMPTY.
     */
    public static class InterviewTimeBean implements Serializable {
        private String date;
        private String week;
        private String hour;

        public String getDate() {
            return date == null ? EMPTY : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week == null ? EMPTY : week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getHour() {
            return hour == null ? EMPTY : hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }
    }

    /**
     * Doctor details are held as strings apart from the int id, and each string getter falls back
     * to the empty string. The class is Serializable so that an appointment holding a doctor can
     * be serialized.
     */
    public static class DoctorBean implements Serializable {
        private int id;
        private String name;
        private String headImage;
        private String autheninfo;
        private String number;
        private String workAge;
        private String workTime;
        private String workYear;

        public String getWorkYear() {
            return workYear == null ? EMPTY : workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public String getNumber() {
            return number == null ? EMPTY : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAutheninfo() {
            return autheninfo == null ? EMPTY : autheninfo;
        }

        public void setAutheninfo(String autheninfo) {
            this.autheninfo = autheninfo;
        }

        public String getHeadImage() {
            return headImage == null ? EMPTY : headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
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

        public String getWorkAge() {
            return workAge == null ? EMPTY : workAge;
        }

        public void setWorkAge(String workAge) {
            this.workAge = workAge;
        }

        public String getWorkTime() {
            return workTime == null ? EMPTY : workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }
}
