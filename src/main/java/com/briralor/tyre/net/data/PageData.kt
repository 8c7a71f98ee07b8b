/*
 * Holds one page's data list of T alongside its integer paging counters.
 */
package com.briralor.tyre.net.data

data class PageData<T>(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<T>
)
