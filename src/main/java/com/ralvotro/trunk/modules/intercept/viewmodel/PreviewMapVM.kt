/*
 * Map preview view model that reuses BaseInterceptVM unchanged and adds no members of its own.
 */
package com.ralvotro.trunk.modules.intercept.viewmodel

class PreviewMapVM : BaseInterceptVM() {
}
