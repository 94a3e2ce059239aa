/*
 * Wraps one list entry that can carry a team member, a message, a collected item or a project
 * member model, together with a SlideView for the row. Each model field starts as a new default
 * instance, so its getter returns non-null until a setter passes null.
 */
package com.fenraria.streetsport.bean;

import com.fenraria.streetsport.bean.condition.CollectModel;
import com.fenraria.streetsport.bean.model.MessageModel;
import com.fenraria.streetsport.bean.model.ProjectMembersModel;
import com.fenraria.streetsport.bean.model.TeamMemberInfo;
import com.fenraria.streetsport.view.slideview.SlideView;

public class MessageItem {
	TeamMemberInfo teamMemberInfo=new TeamMemberInfo();
	MessageModel messageModel=new MessageModel();
	CollectModel collectModel=new CollectModel();
	ProjectMembersModel projectMembersModel=new ProjectMembersModel();

	public ProjectMembersModel getProjectMembersModel() {
		return projectMembersModel;
	}

	public void setProjectMembersModel(ProjectMembersModel projectMembersModel) {
		this.projectMembersModel = projectMembersModel;
	}

	public CollectModel getCollectModel() {
		return collectModel;
	}

	public void setCollectModel(CollectModel collectModel) {
		this.collectModel = collectModel;
	}

	public MessageModel getMessageModel() {
		return messageModel;
	}
	public void setMessageModel(MessageModel messageModel) {
		this.messageModel = messageModel;
	}
	public TeamMemberInfo getTeamMemberInfo() {
		return teamMemberInfo;
	}
	public void setTeamMemberInfo(TeamMemberInfo teamMemberInfo) {
		this.teamMemberInfo = teamMemberInfo;
	}
	/**
	 * Unlike the model fields, slideView starts null and is also public, so it can be set directly
	 * or through setSlideView.
	 */
	public SlideView slideView;

	public SlideView getSlideView() {
		return slideView;
	}

	public void setSlideView(SlideView slideView) {
		this.slideView = slideView;
	}

}
