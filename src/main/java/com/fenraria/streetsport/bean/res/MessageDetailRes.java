/*
 * Response wrapping one MessageModel in data. The constructor builds it, so a fresh response never
 * holds null there.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.MessageModel;

public class MessageDetailRes extends CommonRes {
    MessageModel data;

    public MessageDetailRes() {
        data = new MessageModel();
    }

    public MessageModel getData() {
        return data;
    }

    public void setData(MessageModel data) {
        this.data = data;
    }
}
