package com.dalberio.dayuwen_student.http;

import java.util.List;

/**
 * A reply whose data is a list, read as a whole by callers that check the code themselves
 * instead of mapping it through HttpListResultFunc.
 */
public class HttpResultHasList<T> extends HttpResult<List<T>> {
}
