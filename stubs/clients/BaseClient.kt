// Stand-in for a renamed library type (clients.BaseClient): the member TaskDispatcher kind 22 reads.
package clients

import requests.RequestClient

open class BaseClient(val registry: Any) : RequestClient
