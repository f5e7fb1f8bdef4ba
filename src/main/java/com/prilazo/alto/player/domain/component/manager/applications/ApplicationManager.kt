/*
 * Declares version lookup, version checking and application launch, with each call falling back to
 * the mutable packageName property when no package name is passed.
 */
package com.prilazo.alto.player.domain.component.manager.applications

import com.prilazo.alto.player.domain.common.manager.Manager

interface ApplicationManager: Manager {
	fun getVersion(packageName: String = this.packageName): String
	fun verifyVersion(version: String, packageName: String = this.packageName): Boolean
	fun startApplication(params: Map<String, Any> = mutableMapOf<String, Any>(), packageName: String = this.packageName): Boolean
	var packageName: String
}
