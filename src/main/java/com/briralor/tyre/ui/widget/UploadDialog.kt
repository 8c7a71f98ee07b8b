/*
 * Declares UploadDialog as an empty class with no members.
 */
package com.briralor.tyre.ui.widget

class UploadDialog
