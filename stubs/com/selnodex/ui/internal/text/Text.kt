// STAND-IN for the hosted paywall SDK's missing core: the text types its files use.
package com.selnodex.ui.internal.text

class StringId(val id: String)

class StringWrapper(val text: String)

class ConverterSpec(val name: String, val params: Map<String, Any>)
