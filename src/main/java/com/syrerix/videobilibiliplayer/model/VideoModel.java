package com.syrerix.videobilibiliplayer.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the video feed: the envelope's code and message with the decrypted list of videos.
 */
public class VideoModel {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One video as the server sends it. look is kept on the client only: set once the video has
     * been played, so it is recorded in the watched list once.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String video_id;
        private String title;
        private String video_url;
        private String video_img;
        private Integer likes = 0;
        private Integer comments = 0;
        private Integer watchs = 0;
        private int is_like;
        private int media_width;
        private int media_height;
        private long timestamp;
        private boolean look;
        private UserBean userinfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public Integer getLikes() {
            return likes;
        }

        public void setLikes(Integer likes) {
            this.likes = likes;
        }

        public Integer getComments() {
            return comments;
        }

        public void setComments(Integer comments) {
            this.comments = comments;
        }

        public Integer getWatchs() {
            return watchs;
        }

        public void setWatchs(Integer watchs) {
            this.watchs = watchs;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getMedia_width() {
            return media_width;
        }

        public void setMedia_width(int media_width) {
            this.media_width = media_width;
        }

        public int getMedia_height() {
            return media_height;
        }

        public void setMedia_height(int media_height) {
            this.media_height = media_height;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public boolean isLook() {
            return look;
        }

        public void setLook(boolean look) {
            this.look = look;
        }

        public UserBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserBean userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * The video's author.
         */
        public static class UserBean implements Serializable {
            private String author_id;
            private String master_id;
            private String nickname;
            private String headpic;
            private int sex;

            public String getAuthor_id() {
                return author_id;
            }

            public void setAuthor_id(String author_id) {
                this.author_id = author_id;
            }

            public String getMaster_id() {
                return master_id;
            }

            public void setMaster_id(String master_id) {
                this.master_id = master_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
