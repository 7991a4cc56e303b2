package com.priberio.note.ui.edit

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import java.io.File

/**
 * Takes a picture through the system's capture intent into the app's files and hands its path back
 * to the editor as the "image" result; a cancelled capture hands back nothing.
 */
class CameraFragment : Fragment() {

    private lateinit var file: File

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken == true) findNavController().previousBackStackEntry?.savedStateHandle?.set("image", file.absolutePath)
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every creation names a new file under filesDir.
        file = File(requireContext().filesDir, "picture" + System.currentTimeMillis() + ".jpg")
        // Launched only on first creation. After re-creation, the pending result still arrives
        // through takePicture.
        if (savedInstanceState == null) takePicture.launch(uri())
    }

    /**
     * The authority must match the FileProvider declared as packageName + ".provider"; the camera
     * app writes through this URI.
     */
    private fun uri(): Uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
}
