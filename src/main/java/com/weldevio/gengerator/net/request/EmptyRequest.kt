/*
 * Field-less class used where a request body carries no data.
 */
package com.weldevio.gengerator.net.request

class EmptyRequest
