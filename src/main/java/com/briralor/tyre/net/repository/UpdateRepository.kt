/*
 * Declares an injectable repository with an empty body and no dependencies.
 */
package com.briralor.tyre.net.repository

import javax.inject.Inject

class UpdateRepository @Inject constructor() {
}
