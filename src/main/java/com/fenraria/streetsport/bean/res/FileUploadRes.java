/*
 * Adds the stored file's path to the common status fields. The path is empty text when the reply
 * carries none.
 */
package com.fenraria.streetsport.bean.res;

/**
 * Answer of file_upload: where the server keeps the uploaded file, a path relative to
 * ApiSite.commonUrl_pic that later requests send back as they got it.
 */
public class FileUploadRes extends CommonRes {
    String file_path = "";

    public String getFile_path() {
        return file_path;
    }
}
