/*
 * Gathers a stadium detail view in one response: the stadium's detail model, its service, comment,
 * schedule and court ticket lists, and a comment total. Every object field starts as a fresh
 * instance and comment_total starts at 0, so a response with nothing filled in yields empty values
 * rather than null. Setters replace references without copying.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.CourtTicketModel;
import com.fenraria.streetsport.bean.model.StadiumCommentModel;
import com.fenraria.streetsport.bean.model.StadiumDetailModel;
import com.fenraria.streetsport.bean.model.StadiumScheduleModel;
import com.fenraria.streetsport.bean.model.StadiumServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 球馆详情返回值
 *
 */
public class StadiumInfoRes extends CommonRes {
    StadiumDetailModel court_info = new StadiumDetailModel();
    List<StadiumServerModel> service_lists = new ArrayList<StadiumServerModel>();
    List<StadiumCommentModel> comment_lists = new ArrayList<StadiumCommentModel>();
    List<StadiumScheduleModel> schedule_lists = new ArrayList<StadiumScheduleModel>();
    List<CourtTicketModel> court_ticket_lists = new ArrayList<CourtTicketModel>();
    /**
     * Set on its own by setComment_total; nothing in this class ties it to comment_lists.size(),
     * so the two can differ.
     */
    int comment_total =0;

    public List<CourtTicketModel> getCourt_ticket_lists() {
        return court_ticket_lists;
    }

    public void setCourt_ticket_lists(List<CourtTicketModel> court_ticket_lists) {
        this.court_ticket_lists = court_ticket_lists;
    }

    public int getComment_total() {
        return comment_total;
    }

    public void setComment_total(int comment_total) {
        this.comment_total = comment_total;
    }

    public List<StadiumScheduleModel> getSchedule_lists() {
        return schedule_lists;
    }

    public void setSchedule_lists(List<StadiumScheduleModel> schedule_lists) {
        this.schedule_lists = schedule_lists;
    }

    public StadiumDetailModel getCourt_info() {
        return court_info;
    }

    /**
     * Stores the reference as given; passing null makes getCourt_info return null despite the
     * non-null default.
     */
    public void setCourt_info(StadiumDetailModel court_info) {
        this.court_info = court_info;
    }

    public List<StadiumServerModel> getService_lists() {
        return service_lists;
    }

    public void setService_lists(List<StadiumServerModel> service_lists) {
        this.service_lists = service_lists;
    }

    public List<StadiumCommentModel> getComment_lists() {
        return comment_lists;
    }

    public void setComment_lists(List<StadiumCommentModel> comment_lists) {
        this.comment_lists = comment_lists;
    }
}
