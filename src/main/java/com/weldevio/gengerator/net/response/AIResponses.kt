/*
 * Gives the first result's task data, or null when result is null or empty.
 */
package com.weldevio.gengerator.net.response

fun HistoryItem.firstTaskResultData(): TaskResultData? = firstTaskResult()?.taskResult

private fun HistoryItem.firstTaskResult(): TaskResult? = result?.firstOrNull()
