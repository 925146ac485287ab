/*
 * Serializable titled list of CategoryListItem that is empty by default, so its items must be
 * Serializable too.
 */
package com.weldevio.gengerator.net.response

import java.io.Serializable

data class MainTemplateList(
    val idContentList: List<CategoryListItem> = emptyList(),
    val title: String
) : Serializable
