package com.obtefen.apen.model.api.data;

/**
 * Body type of the Call-based login, whose fields nothing reads.
 */
public class BaseResponse {
}
