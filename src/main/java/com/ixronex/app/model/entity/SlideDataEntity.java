/*
 * Holds a list of slides. Each slide has an id, a title, a large image, a small logo and a
 * summary, plus an action triple and a relate pair, all as strings. Nothing here interprets the
 * action or relate values, so whatever reads them decides what they mean.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class SlideDataEntity {

    private List<Slide> slide;

    public List<Slide> getSlide() {
        return slide;
    }

    public void setSlide(List<Slide> slide) {
        this.slide = slide;
    }

    public static class Slide {

        private String id;
        private String title;
        /**
         * img and smalllogo are separate image strings, and neither is used as a fallback for the
         * other.
         */
        private String img;
        private String smalllogo;
        private String summary;
        /**
         * action, actionkey and actionvalue are three independent strings with no check that they
         * are set together; any one of them may be null on its own.
         */
        private String action;
        private String actionkey;
        private String actionvalue;
        /**
         * relate and relateid are likewise independent, so relateid can be present while relate is
         * null, or the reverse.
         */
        private String relate;
        private String relateid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSmalllogo() {
            return smalllogo;
        }

        public void setSmalllogo(String smalllogo) {
            this.smalllogo = smalllogo;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getActionkey() {
            return actionkey;
        }

        public void setActionkey(String actionkey) {
            this.actionkey = actionkey;
        }

        public String getActionvalue() {
            return actionvalue;
        }

        public void setActionvalue(String actionvalue) {
            this.actionvalue = actionvalue;
        }

        public String getRelate() {
            return relate;
        }

        public void setRelate(String relate) {
            this.relate = relate;
        }

        public String getRelateid() {
            return relateid;
        }

        public void setRelateid(String relateid) {
            this.relateid = relateid;
        }
    }
}
