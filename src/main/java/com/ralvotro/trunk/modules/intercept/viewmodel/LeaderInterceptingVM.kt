/*
 * Leader intercept view model that adds no members and uses BaseInterceptVM's shared state and
 * calls as they are.
 */
package com.ralvotro.trunk.modules.intercept.viewmodel

class LeaderInterceptingVM : BaseInterceptVM() {


}
