/*
 * Empty Gson target for replies whose body content is ignored; unknown JSON fields are skipped.
 */
package com.obtefen.apen.model.api.data;

public class SuccessResponse {
}
