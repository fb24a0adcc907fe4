// Stand-in for the compose-ui text-input session that ResumableTask (app.ui) case 21 registers as active.
package app.input

import app.platform.TextInputHost

class InputSession(val service: TextInputHost.InputService, val backend: TextInputHost.Backend)
