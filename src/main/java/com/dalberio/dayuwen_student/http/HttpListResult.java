package com.dalberio.dayuwen_student.http;

import java.util.List;

/**
 * A reply whose data is a list: {"code":0,"errmsg":"","data":[…]}. HttpListResultFunc unwraps it.
 */
public class HttpListResult<T> extends HttpResult<List<T>> {
}
