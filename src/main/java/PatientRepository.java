/*
 * Holds patients in one static list shared by all instances, seeds three patients while the
 * list is empty, and adds, deletes by id and lists them, printing the outcome of add and delete.
 */
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class PatientRepository implements IRepository<Patient>{

    /**
     * Public and static, so AppointmentService appends booked patients and Main prints it without
     * going through these methods.
     */
    public static List<Patient> patientList = new ArrayList<>();

    /**
     * Seeds only an empty list, so a second repository does not add the three seed patients again.
     */
    PatientRepository(){
        if (!patientList.isEmpty()) {
            return;
        }
        Patient patient1 = new Patient();
        patient1.setId(1);
        patient1.setName("Hasan");
        patient1.setSurname("Ozturk");
        patient1.setNationalityNumber("1111");
        patient1.setDateOfBirth(LocalDate.parse("2001-05-21"));
        patient1.setPhoneNumber("111111");
        patient1.setGender("male");
        patientList.add(patient1);

        Patient patient2 = new Patient();
        patient2.setId(2);
        patient2.setName("Selin");
        patient2.setSurname("Kurt");
        patient2.setNationalityNumber("2222");
        patient2.setDateOfBirth(LocalDate.parse("1995-12-10"));
        patient2.setPhoneNumber("222222");
        patient2.setGender("female");
        patientList.add(patient2);

        Patient patient3 = new Patient();
        patient3.setId(3);
        patient3.setName("Can");
        patient3.setSurname("Aksoy");
        patient3.setNationalityNumber("3333");
        patient3.setDateOfBirth(LocalDate.parse("2000-07-12"));
        patient3.setPhoneNumber("333333");
        patient3.setGender("male");
        patientList.add(patient3);
    }


    @Override
    public void add(Patient entity) {
        // A null entity is reported and not stored; any other patient is added even if its id is
        // already present.
        if (entity != null) {
            patientList.add(entity);
            System.out.println("Patient added");
        } else {
            System.out.println("Could not add patient");
        }
    }

    @Override
    public void delete(int id) {
        // removeIf removes every patient with that id, so entries sharing an id, including one
        // object added several times, all go at once.
        boolean status = patientList.removeIf(patient -> patient.getId() == id);

        System.out.println(status ? "Deleted patient" : "Patient not found");
    }

    @Override
    public List<Patient> list() {
        // Returns the live list, not a copy.
        return patientList;
    }

}
