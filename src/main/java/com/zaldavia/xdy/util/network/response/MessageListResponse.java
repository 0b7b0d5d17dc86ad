package com.zaldavia.xdy.util.network.response;

/**
 * No fields, so Gson ignores every key in the reply.
 */
public class MessageListResponse {
}
