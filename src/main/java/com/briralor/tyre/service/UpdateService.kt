/*
 * An empty interface with no declared calls.
 */
package com.briralor.tyre.service

interface UpdateService
