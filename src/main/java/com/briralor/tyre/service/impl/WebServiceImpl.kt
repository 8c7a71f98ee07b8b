/*
 * Implements WebService by forwarding each page request to the field-injected WebRepository and
 * passing the resulting stream through the imported convert extension. The repository must be
 * injected before any method runs, or Kotlin throws an uninitialized-property error.
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.data.WebData
import com.briralor.tyre.net.repository.WebRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.WebService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class WebServiceImpl @Inject constructor(): WebService{
    @Inject
    lateinit var webRepository: WebRepository

    override fun getPrivacyAgreement(): Observable<WebData> {
        return webRepository.getPrivacyAgreement().convert()
    }

    override fun getUserAgreement(): Observable<WebData> {
        return webRepository.getUserAgreement().convert()
    }

    override fun getAboutUs(): Observable<WebData> {
        return webRepository.getAboutUs().convert()
    }
}
