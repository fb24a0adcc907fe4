// STAND-IN for the hosted paywall SDK's missing core: the text types its files use.
package com.selnodex.ui.internal.text

class StringId(val id: String)

class StringWrapper(text: String)

class ConverterSpec(name: String, params: Map<String, Any>)
