package com.fenraria.streetsport.bean.req;

/**
 * Base of the request wrappers under bean.req.
 */
public class CommonReq {
}
