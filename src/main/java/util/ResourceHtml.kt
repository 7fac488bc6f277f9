package util

import com.quaderel.domain.resources.ResourceDomainModel

/** The resource's HTML page, with its style sheet in the head; missing parts are left empty. */
fun ResourceDomainModel.asHtml(): String =
    "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
        "<style>${css.orEmpty()}</style></head><body>${html.orEmpty()}</body></html>"
