// material3's TypographyKeyTokens (internal there), as far as the app.ui.AppBar names them.
package app.ui.tokens

enum class TypographyToken { AppBarTitle }
