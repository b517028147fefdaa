/*
 * Wraps the Material TextField in a Column so that an error message can sit beneath it, and
 * previews that combination. The caller's modifier goes to the Column, while the inner field
 * always fills the Column's width. Every other argument except errorMessage is passed straight
 * through to the Material field. A non-null errorMessage both sets isError and adds a caption line
 * under the field.
 */
package com.ixnonia.android.rider.util.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField as MaterialTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Full-width text field with an optional error message shown below it.
 * The field is marked as an error whenever [errorMessage] is not null.
 */
@Composable
fun TextField(
  value: String,
  onValueChange: (String) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  label: @Composable (() -> Unit)? = null,
  placeholder: @Composable (() -> Unit)? = null,
  errorMessage: String? = null,
  trailingIcon: @Composable (() -> Unit)? = null,
  singleLine: Boolean = false,
  minLines: Int = 1,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  keyboardActions: KeyboardActions = KeyboardActions.Default
) {
  // The caller's modifier sizes and places the whole Column, so padding or width set by the caller
  // applies to the field and the error text together.
  Column(modifier = modifier) {
    MaterialTextField(
      value = value,
      onValueChange = onValueChange,
      modifier = Modifier.fillMaxWidth(),
      enabled = enabled,
      readOnly = readOnly,
      label = label,
      placeholder = placeholder,
      trailingIcon = trailingIcon,
      isError = errorMessage != null,
      visualTransformation = visualTransformation,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      singleLine = singleLine,
      minLines = minLines
    )
    // A null message adds no Text at all, so the layout is only as tall as the field; an empty
    // string still counts as an error and adds an empty caption row.
    if (errorMessage != null) {
      // The 16 dp start padding applies only to the caption, indenting it from the field's left
      // edge.
      Text(
        text = errorMessage,
        modifier = Modifier.padding(start = 16.dp),
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption
      )
    }
  }
}

/**
 * Shows the error state with a label, a placeholder and at least six lines, inside 16 dp of
 * padding.
 */
@Preview
@Composable
fun TextFieldPreview() {
  TextField(
    value = "Text",
    onValueChange = {},
    modifier = Modifier.padding(16.dp),
    label = { Text("Label") },
    placeholder = { Text("Placeholder") },
    errorMessage = "this is a test",
    minLines = 6
  )
}
