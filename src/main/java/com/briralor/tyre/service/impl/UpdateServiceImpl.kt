/*
 * Binds UpdateService to a class that holds an injected UpdateRepository field and declares no
 * methods.
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.repository.UpdateRepository
import com.briralor.tyre.service.UpdateService
import javax.inject.Inject

class UpdateServiceImpl @Inject constructor(
) : UpdateService {

    @Inject
    lateinit var updateRepository: UpdateRepository
}
