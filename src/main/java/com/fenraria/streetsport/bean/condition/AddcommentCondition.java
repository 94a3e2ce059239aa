/*
 * Request body for adding a comment on a circle post, aimed at a target member, on top of the
 * inherited token fields.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 添加评论
 *
 * {"token":"YOUR_TOKEN",
 * "member_id":"2",
 * "circle_post_id":"7",
 * "to_member_id":"3",
 * "commemt_info":"我是评论"}
 */
public class AddcommentCondition  extends CommonCondition{
    String circle_post_id="";
    String to_member_id="";
    /**
     * The spelling commemt_info matches the key in the example body above, so keep it as written.
     */
    String commemt_info="";

    public String getCircle_post_id() {
        return circle_post_id;
    }

    public void setCircle_post_id(String circle_post_id) {
        this.circle_post_id = circle_post_id;
    }

    public String getTo_member_id() {
        return to_member_id;
    }

    public void setTo_member_id(String to_member_id) {
        this.to_member_id = to_member_id;
    }

    public String getCommemt_info() {
        return commemt_info;
    }

    public void setCommemt_info(String commemt_info) {
        this.commemt_info = commemt_info;
    }
}
