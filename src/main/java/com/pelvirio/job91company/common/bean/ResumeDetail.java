/*
 * Models the answer for one resume as this company sees it. It holds the resume itself, with
 * nested work, project, training, skill and certificate lists. It also holds the company's own
 * relation to that resume: the downloaded and collected flags, a remark and a chat group. Nothing
 * in these classes loads, parses or checks data, so which fields are filled depends only on what
 * is put in. Every nested type is a static class with its own getters and setters, and each one is
 * reached only through getResume.
 */
package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * A resume with this company's relation to it (resume/getDetail): download/collect state,
 * remark and chat group. The contact fields are empty until downloaded.
 */
public class ResumeDetail {
    /**
     * This is null until setResume is called, and every resume value is reached through it, so
     * getResume().getName() on an empty detail throws NullPointerException.
     */
    private ResumeBean resume;
    /**
     * This is a primitive flag, so an answer that leaves it out reads as false, the same as a
     * resume that has not been downloaded.
     */
    private boolean download;
    /**
     * This is also false when absent, and setCollect changes only this in-memory object.
     */
    private boolean collect;
    /**
     * The remark text and remarkId are separate fields that nothing here keeps in step, so a
     * remark can exist without an id and an id can exist without text.
     */
    private String remark;
    private Long remarkId;
    /**
     * This is boxed, so null can stand for no chat group, which a primitive long could not
     * express.
     */
    private Long groupId;

    public ResumeBean getResume() {
        return resume;
    }

    public void setResume(ResumeBean resume) {
        this.resume = resume;
    }

    /**
     * The getter is named isDownload, as JavaBeans does for boolean properties, so tools that map
     * by bean property name see a property called download.
     */
    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(Long remarkId) {
        this.remarkId = remarkId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    /**
     * This holds the list summary fields again and adds hoped-for place, personal and study data,
     * free text and five sub-lists.
     */
    public static class ResumeBean {
        private Long id;
        private String name;
        private String headPic;
        private int sex;
        private int age;
        private int education;
        private int exp;
        /**
         * Like the other ints of this bean, this reads 0 when absent; what each number stands for
         * is not defined in this class.
         */
        private int arrival;
        private int hopeSalary;
        private String hopeWork;
        private String hopeCity;
        private String hopeDistrict;
        /**
         * Because contact data depends on the download state, an empty or null value here is an
         * expected state and should not be treated as a data error.
         */
        private String mobileNum;
        private String birthplace;
        private String living;
        private String school;
        private String specialty;
        /**
         * studyStart and studyEnd are plain strings, and this class sets no format or order rule
         * for them, unlike the sub-list dates, whose format is noted.
         */
        private String studyStart;
        private String studyEnd;
        private String description;
        private String interest;
        /**
         * This is a single string, not a list, so any splitting into separate tags is left to the
         * code that reads it.
         */
        private String tags;
        /**
         * Each of the five lists stays null when never set, so loops over getWorkExps() and the
         * others need a null check, not only an empty check.
         */
        private List<WorkExpsBean> workExps;
        private List<ProjectExpBean> projectExps;
        private List<TrainingsBean> trainings;
        private List<SkillsBean> skills;
        private List<CertificatesBean> certificates;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getArrival() {
            return arrival;
        }

        public void setArrival(int arrival) {
            this.arrival = arrival;
        }

        public int getHopeSalary() {
            return hopeSalary;
        }

        public void setHopeSalary(int hopeSalary) {
            this.hopeSalary = hopeSalary;
        }

        public String getHopeWork() {
            return hopeWork;
        }

        public void setHopeWork(String hopeWork) {
            this.hopeWork = hopeWork;
        }

        public String getHopeCity() {
            return hopeCity;
        }

        public void setHopeCity(String hopeCity) {
            this.hopeCity = hopeCity;
        }

        public String getHopeDistrict() {
            return hopeDistrict;
        }

        public void setHopeDistrict(String hopeDistrict) {
            this.hopeDistrict = hopeDistrict;
        }

        public String getMobileNum() {
            return mobileNum;
        }

        public void setMobileNum(String mobileNum) {
            this.mobileNum = mobileNum;
        }

        public String getBirthplace() {
            return birthplace;
        }

        public void setBirthplace(String birthplace) {
            this.birthplace = birthplace;
        }

        public String getLiving() {
            return living;
        }

        public void setLiving(String living) {
            this.living = living;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public String getStudyStart() {
            return studyStart;
        }

        public void setStudyStart(String studyStart) {
            this.studyStart = studyStart;
        }

        public String getStudyEnd() {
            return studyEnd;
        }

        public void setStudyEnd(String studyEnd) {
            this.studyEnd = studyEnd;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        /**
         * This returns the stored list itself, so changes a caller makes to it show up in this
         * resume.
         */
        public List<WorkExpsBean> getWorkExps() {
            return workExps;
        }

        public void setWorkExps(List<WorkExpsBean> workExps) {
            this.workExps = workExps;
        }

        public List<ProjectExpBean> getProjectExps() {
            return projectExps;
        }

        public void setProjectExps(List<ProjectExpBean> projectExps) {
            this.projectExps = projectExps;
        }

        public List<TrainingsBean> getTrainings() {
            return trainings;
        }

        public void setTrainings(List<TrainingsBean> trainings) {
            this.trainings = trainings;
        }

        public List<SkillsBean> getSkills() {
            return skills;
        }

        public void setSkills(List<SkillsBean> skills) {
            this.skills = skills;
        }

        public List<CertificatesBean> getCertificates() {
            return certificates;
        }

        public void setCertificates(List<CertificatesBean> certificates) {
            this.certificates = certificates;
        }

        /**
         * This is one job entry. Its dates are year-month strings, so plain text comparison orders
         * them: "2019-11" sorts before "2020-03" because the year digits decide first, then the
         * zero-padded month.
         */
        public static class WorkExpsBean {
            private String companyName;
            private String positionName;
            private String description;
            /**
             * yyyy-MM
             */
            private String startDate;
            /**
             * yyyy-MM
             */
            private String endDate;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            /**
             * The value is returned as stored, and nothing here checks that it comes after
             * startDate or that it is set at all.
             */
            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }

        /**
         * This has the same five-field shape as WorkExpsBean, with name in place of positionName;
         * the two are separate types, so a list of one cannot be passed as the other.
         */
        public static class ProjectExpBean {
            private String name;
            private String companyName;
            private String description;
            /**
             * yyyy-MM
             */
            private String startDate;
            /**
             * yyyy-MM
             */
            private String endDate;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }

        /**
         * This has the five-field shape again, with institutionName and courseName as the two
         * titles.
         */
        public static class TrainingsBean {
            private String institutionName;
            private String courseName;
            private String description;
            /**
             * yyyy-MM
             */
            private String startDate;
            /**
             * yyyy-MM
             */
            private String endDate;

            public String getInstitutionName() {
                return institutionName;
            }

            public void setInstitutionName(String institutionName) {
                this.institutionName = institutionName;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }

        /**
         * This holds only a name and a level; the level is an int with no bound checked here, and
         * it reads 0 when absent.
         */
        public static class SkillsBean {
            private String name;
            private int level;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }

        /**
         * This is a certificate with one year-month date and a picture link.
         */
        public static class CertificatesBean {
            private String name;
            /**
             * yyyy-MM
             */
            private String date;
            /**
             * picUrl stays null when never set, so code that loads the picture has to handle a
             * null link.
             */
            private String picUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
