/*
 * Loads one category's templates into the content view model's state by setting a loading flag,
 * fetching the category list and, on success, grouping the returned items by the tab's configured
 * categories into titled template lists. A non-1 status, missing data or a failed fetch only
 * clears the flag. Analytics events mark the start, the success and the failure.
 */
package unnamed

import com.weldevio.gengerator.net.response.ConfigTabItem
import com.weldevio.gengerator.net.response.MainTemplateList
import kotlinx.coroutines.flow.update

internal suspend fun ContentViewModel.loadCategoryTemplates(
    categoryId: Int,
    configTabItem: ConfigTabItem,
) {
    // The flag is raised before the fetch, and each result branch below lowers it.
    mutableState.update { it.copy(isShow = true) }
    Analytics.log("slt", categoryId.toString())
    val res = RepositoryProvider.aiRepository().getCategoryList(categoryId)
    res.onSuccess { categoryListInfoDto ->
        val info = categoryListInfoDto.data
        val list = info?.listInfo.orEmpty()
        if (categoryListInfoDto.status != 1 || info == null) {
            mutableState.update { it.copy(isShow = false) }
        } else {
            Analytics.log("slts", categoryId.toString(), "${list.size}")
            Analytics.log("stmp", categoryId.toString(), "${list.size}")
            val categoryList = configTabItem.categories
            // Categories matching no returned item are dropped; for example, ids [7] typed "a"
            // keep only item 7, retyped "a", and only if its templateInfo is non-empty.
            val mainTemplateLists = categoryList.mapNotNull { category ->
                // the first type listed for an id wins
                val typesById = category.content
                    .flatMap { content -> content.listIds.map { id -> id to content.type } }
                    .distinctBy { it.first }
                    .toMap()
                val filteredTemplateList = list.mapNotNull { item ->
                    val itemType = typesById[item.id]
                    itemType?.let {
                        item.takeIf { listItem ->
                            !listItem.templateInfo.isNullOrEmpty()
                        }?.copy(
                            type = it
                        )
                    }
                }.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                // The title falls back from the category name to the first item's title, then to
                // "Template".
                MainTemplateList(
                    idContentList = filteredTemplateList,
                    title = category.categoryName?.takeIf(String::isNotBlank)
                        ?: filteredTemplateList.firstOrNull()?.listParams?.title?.takeIf(String::isNotBlank)
                        ?: "Template"
                )
            }
            // Builds a fresh state instead of copying, so fields other than list and isShow take
            // their constructor values.
            mutableState.update { ContentUiState(list = mainTemplateLists, isShow = false) }
        }
    }

    res.onFailure {
        Analytics.log("sltf", categoryId.toString())
        mutableState.update { it.copy(isShow = false) }
    }

}
