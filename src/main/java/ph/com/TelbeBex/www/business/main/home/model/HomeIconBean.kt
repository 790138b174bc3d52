/*
 * Adds no members to MyActionBean and inherits all of its fields and behaviour.
 */
package ph.com.TelbeBex.www.business.main.home.model

import ph.com.TelbeBex.www.business.main.my.MyActionBean

class HomeIconBean :MyActionBean(){



}
